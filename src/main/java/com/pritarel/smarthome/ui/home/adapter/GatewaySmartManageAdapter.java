/*
 * Lists gateway groups, and each row shows a name, a device count, a bulb icon for the group's
 * state, and turn-on and turn-off buttons. BaseRecyclerAdapter inflates item_gateway_smart_manage
 * and asks createViewHolder for a ViewHolder, which keeps the listener that is current at that
 * moment. bindData fills a row from a QueryMGroupListBean.MGroupListBean and sends the three kinds
 * of click to OnItemListener with the holder's adapter position. setOnItemListener must therefore
 * be called before rows are created if the listener is to reach them.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryMGroupListBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;

/**
 * 说明：网关智能管理列表
 */
@SuppressLint("NonConstantResourceId")
public class GatewaySmartManageAdapter extends BaseRecyclerAdapter {

    /**
     * Copied into each ViewHolder as it is created; a later change does not reach holders that
     * already exist.
     */
    private OnItemListener mOnItemListener;

    @Override
    protected int getLayoutId() {
        return R.layout.item_gateway_smart_manage;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView, mOnItemListener);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    /**
     * Static nested holder, so it gets the listener through its constructor instead of reading the
     * adapter's field.
     */
    public static class ViewHolder extends BaseViewHolder<QueryMGroupListBean.MGroupListBean> {

        @BindView(R.id.tv_smart_manage_name)
        TextView tvRoomManageName;
        @BindView(R.id.tv_smart_manage_device_count)
        TextView tvRoomManageDeviceCount;
        @BindView(R.id.iv_smart_manage_bulb)
        ImageView ivSmartManageBulb;
        @BindView(R.id.tv_smart_manage_turnon)
        TextView tvSmartManageTurnOn;
        @BindView(R.id.tv_smart_manage_turnoff)
        TextView tvSmartManageTurnOff;

        View itemView;
        OnItemListener onItemClickListener;

        ViewHolder(View itemView, OnItemListener onItemClickListener) {
            super(itemView);
            this.itemView = itemView;
            this.onItemClickListener = onItemClickListener;
        }

        private void onTurnOnClicked(View view) {
            if (onItemClickListener != null) {
                // The position is read when the click happens, not when the row was bound, so it
                // reflects inserts and removals made since binding. It is RecyclerView.NO_POSITION
                // (-1) while the row is detached from the adapter.
                onItemClickListener.onTurnOnClick(view, getAdapterPosition());
            }
        }

        private void onTurnOffClicked(View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onTurnOffClick(view, getAdapterPosition());
            }
        }

        private void onItemClicked(View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        protected void bindData(int position, QueryMGroupListBean.MGroupListBean bean) {
            // When the name is empty or null, the name view keeps the text it already holds.
            if (!TextUtils.isEmpty(bean.getName())) {
                tvRoomManageName.setText(bean.getName());
            }
            // The device count comes from getEquipmentCount and is formatted through the
            // txt_smart_manage_device_count string resource, so the layout of the text depends on
            // that resource.
            tvRoomManageDeviceCount.setText(tvRoomManageDeviceCount.getContext().getString(R.string.txt_smart_manage_device_count, bean.getEquipmentCount()));
            // Defaults to "1", which is off, so a group with no equipment shows the off bulb.
            // Otherwise only the first device's status decides the icon for the whole group.
            String status = "1";
            if (bean.getEquipmentList() != null && !isEmpty(bean.getEquipmentList())) {
                status = bean.getEquipmentList().get(0).getStatus();
            }
            //刷新灯泡状态
            //0：开  1：关
            if ("0".equals(status)) {
                ivSmartManageBulb.setImageResource(R.mipmap.turnon);
            } else {
                ivSmartManageBulb.setImageResource(R.mipmap.turnoff);
            }
            // Listeners are set again on every bind, so a recycled holder never keeps handlers
            // from its previous row.
            tvSmartManageTurnOn.setOnClickListener(this::onTurnOnClicked);
            tvSmartManageTurnOff.setOnClickListener(this::onTurnOffClicked);
            itemView.setOnClickListener(this::onItemClicked);
        }
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.mOnItemListener = onItemListener;
    }

    /**
     * Callers receive the row view that was clicked and its current adapter position, and look up
     * the group bean themselves.
     */
    public interface OnItemListener {
        void onItemClick(View view, int position);

        void onTurnOnClick(View view, int position);

        void onTurnOffClick(View view, int position);
    }


}

/*
 * A RecyclerView adapter listing the equipment types under a gateway, where each row shows a
 * rounded picture and a name and a row tap hands the row's position and entry to a caller-supplied
 * listener. The base adapter inflates the layout returned by getLayoutId, asks createViewHolder
 * for a holder, and calls bindData on it for each position. The listener is handed to each holder
 * when the holder is created, so it should be set before holders are made; a later
 * setOnItemClickListener does not reach holders that already exist.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryMyGatewayEquipmentListBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.lib.util.ImageLoader;

/**
 * 获取网关下的设备分类列表
 */
public class QueryGatewayEquipmentDeviceListAdapter extends BaseRecyclerAdapter {

    private QueryGatewayEquipmentDeviceListAdapter.OnItemClickListener mOnItemClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.item_query_gateway_equipment_device;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new QueryGatewayEquipmentDeviceListAdapter.ViewHolder(itemView, mOnItemClickListener);
    }

    public void setOnItemClickListener(QueryGatewayEquipmentDeviceListAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int layoutPosition, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean equipmentTypeListBean);
    }

    static class ViewHolder extends BaseViewHolder<QueryMyGatewayEquipmentListBean.EquipmentTypeListBean> {

        @BindView(R.id.iv_gateway)
        ImageView ivGateway;
        @BindView(R.id.tv_gateway_name)
        TextView tvGatewayName;

        View itemView;

        QueryGatewayEquipmentDeviceListAdapter.OnItemClickListener listener;

        ViewHolder(View view, QueryGatewayEquipmentDeviceListAdapter.OnItemClickListener listener) {
            super(view);
            this.itemView = view;
            this.listener = listener;
        }

        /**
         * With a null listener the tap is simply dropped.
         */
        private void dispatchClick(int position, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean equipmentTypeListBean, View view) {
            if (listener != null) {
                listener.onItemClick(view, position, equipmentTypeListBean);
            }
        }

        @Override
        protected void bindData(int position, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean equipmentTypeListBean) {
            // The picture is loaded only when the entry has a pic with a non-empty medium url;
            // otherwise ivGateway is not touched in this bind.
            if (equipmentTypeListBean.getPic() != null && !TextUtils.isEmpty(equipmentTypeListBean.getPic().getMedium())) {
                ImageLoader.loadRoundImage(ivGateway.getContext(), R.mipmap.pic_placeholder_square, R.mipmap.pic_placeholder_square, 5, equipmentTypeListBean.getPic().getMedium(), ivGateway);
            }
            tvGatewayName.setText(equipmentTypeListBean.getName());
            // The click listener is replaced on every bind so that the captured position and entry
            // are those of the row's current data.
            itemView.setOnClickListener(view -> dispatchClick(position, equipmentTypeListBean, view));
        }
    }
}

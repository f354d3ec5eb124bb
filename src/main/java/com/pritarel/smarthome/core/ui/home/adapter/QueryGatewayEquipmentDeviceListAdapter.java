/*
 * Shows gateway equipment types as rows with a picture and a name, and reports a tap with the row
 * position and its bean. The picture comes from the medium URL of the bean's pic through
 * ImageLoader, with a square placeholder as the fallback. The listener is handed to each holder
 * when it is created, so it must be set before rows are built to reach them.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryMyGatewayEquipmentListBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.databinding.ItemQueryGatewayEquipmentDeviceBinding;

public class QueryGatewayEquipmentDeviceListAdapter extends BaseRecyclerAdapter {

    private GatewayDeviceClickListener mOnItemClickListener;

    @Override
    protected ItemQueryGatewayEquipmentDeviceBinding createViewBinding(ViewGroup parent) {
        return ItemQueryGatewayEquipmentDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected GatewayDeviceViewHolder createViewHolder(ViewGroup parent) {
        // Passes the listener current at this moment; a later setOnItemClickListener call does not
        // reach holders already made.
        return new GatewayDeviceViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    public void setOnItemClickListener(GatewayDeviceClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Static, so the holder keeps no reference to the adapter; the listener passed in is its only
     * way to report taps.
     */
    static class GatewayDeviceViewHolder extends BaseViewHolder<ItemQueryGatewayEquipmentDeviceBinding, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean> {

        GatewayDeviceClickListener clickListener;

        GatewayDeviceViewHolder(ItemQueryGatewayEquipmentDeviceBinding binding, GatewayDeviceClickListener listener) {
            super(binding);
            this.clickListener = listener;
        }

        private void dispatchClick(int position, final QueryMyGatewayEquipmentListBean.EquipmentTypeListBean bean, View view) {
            if (clickListener != null) {
                clickListener.onItemClick(view, position, bean);
            }
        }

        @Override
        protected void bindData(int position, final QueryMyGatewayEquipmentListBean.EquipmentTypeListBean bean) {
            // bean must be non-null. No image load starts when pic is null or its medium URL is
            // empty; the square placeholder shows instead.
            if (bean.getPic() != null && !TextUtils.isEmpty(bean.getPic().getMedium())) {
                Context context = binding.ivGateway.getContext();
                // Both resource arguments get the same square placeholder that the else branch
                // sets directly; 5 and the medium URL are passed as they are.
                ImageLoader.loadTransformedImage(context,
                        R.mipmap.pic_placeholder_square, R.mipmap.pic_placeholder_square, 5,
                        bean.getPic().getMedium(), binding.ivGateway);
            } else {
                // Set directly so a recycled row does not keep a previous gateway's picture.
                binding.ivGateway.setImageResource(R.mipmap.pic_placeholder_square);
            }
            binding.tvGatewayName.setText(bean.getName());
            // Set again on each bind so the callback gets this row's position and bean, not those
            // of a row the holder showed before.
            itemView.setOnClickListener(v -> dispatchClick(position, bean, v));
        }
    }


    public interface GatewayDeviceClickListener {
        void onItemClick(View view, int position, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean bean);
    }
}

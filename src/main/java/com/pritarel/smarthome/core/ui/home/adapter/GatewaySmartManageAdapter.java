/*
 * Shows each group bean with its name, its equipment count and a switch icon. The icon is chosen
 * from the status of the first equipment and the bean's type. Turn-on, turn-off and row taps
 * report only the holder's current adapter position, so the listener must look up the bean in the
 * adapter data itself. The listener is copied into each holder when it is created, so
 * setOnItemListener should run before holders are made.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryMGroupListBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.ItemGatewaySmartManageBinding;

@SuppressLint("NonConstantResourceId")
public class GatewaySmartManageAdapter extends BaseRecyclerAdapter<ItemGatewaySmartManageBinding, QueryMGroupListBean.MGroupListBean, GatewaySmartManageAdapter.ViewHolder> {
    private SmartManageItemListener mOnItemListener;

    public interface SmartManageItemListener {
        void onItemClick(View v, int position);
        void onTurnOnClick(View v,int position);
        void onTurnOffClick(View v,int position);
    }

    @Override
    protected ItemGatewaySmartManageBinding createViewBinding(ViewGroup parent) {
        return ItemGatewaySmartManageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(createViewBinding(parent), mOnItemListener);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void setOnItemListener(SmartManageItemListener listener) {
        // Reaches only the holders created after this call.
        this.mOnItemListener = listener;
    }

    public static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder<ItemGatewaySmartManageBinding, QueryMGroupListBean.MGroupListBean> {
        SmartManageItemListener onItemClickListener;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        protected void bindData(int position, QueryMGroupListBean.MGroupListBean bean) {
            // An empty name leaves the text from an earlier bind in place.
            if (!TextUtils.isEmpty(bean.getName())) {
                binding.tvSmartManageName.setText(bean.getName());
            }

            binding.tvSmartManageDeviceCount.setText(binding.tvSmartManageDeviceCount.getContext().getString(R.string.txt_smart_manage_device_count,
                    bean.getEquipmentCount()));
            setSwitchStatusView(bean);

            // getAdapterPosition() is read at tap time, so the tap reports where the item is now.
            // RecyclerView returns NO_POSITION (-1) while the item is being removed.
            binding.tvSmartManageTurnon.setOnClickListener( v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onTurnOnClick(v, getAdapterPosition());
                }
            });

            binding.tvSmartManageTurnoff.setOnClickListener( v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onTurnOffClick(v, getAdapterPosition());
                }
            });

            itemView.setOnClickListener( v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }

        ViewHolder(ItemGatewaySmartManageBinding binding, SmartManageItemListener listener) {
            super(binding);
            onItemClickListener = listener;
        }

        /**
         * Takes the status of the first equipment, or "1" when the list is null or empty. Types
         * "1", "3" and "4" use the turnon/turnoff pair and every other type uses the famen pair.
         * Status "0" picks the first icon of the pair, and any other status, null included, picks
         * the second. Type "3" with a first status of "0" gives turnon; type "2" with no equipment
         * gives ic_famen_close.
         */
        private void setSwitchStatusView(QueryMGroupListBean.MGroupListBean bean){
            String statusm = "1";
            if (bean.getEquipmentList() != null && !isEmpty(bean.getEquipmentList())) {
                statusm = bean.getEquipmentList().get(0).getStatus();
            }
            int icon;
            if ("1".equals(bean.getType()) || "3".equals(bean.getType()) || "4".equals(bean.getType())) {
                if ("0".equals(statusm)) {
                    icon = R.mipmap.turnon;
                } else {
                    icon = R.mipmap.turnoff;
                }
            } else {
                if ("0".equals(statusm)) {
                    icon = R.mipmap.ic_famen_on;
                } else {
                    icon = R.mipmap.ic_famen_close;
                }
            }
            binding.ivSmartManageSwitchStatus.setImageResource(icon);
        }
    }
}

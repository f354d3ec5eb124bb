/*
 * Fills a list of device categories, showing each one's Chinese or English name according to the
 * app language and highlighting the row whose position equals the stored current position. The
 * host sets both the current position and the click listener. The listener is handed to each view
 * holder when the holder is created, so it must be set before the list first builds rows, while
 * the current position is read afresh on every bind. A tap reports the row's view and position,
 * and it is up to the host to move the highlight.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryAirTypeListBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ItemAddDeviceCategoryBinding;

public class AddDeviceCategoryAdapter extends BaseRecyclerAdapter<ItemAddDeviceCategoryBinding, QueryAirTypeListBean.AirTypeListBean, AddDeviceCategoryAdapter.AddDeviceCategoryViewHolder> {

    private Context mContext;
    private OnCategoryClickListener mOnItemClickListener;
    /**
     * Position of the highlighted row; as an int field it starts at 0, so the first category is
     * highlighted until the host changes it.
     */
    private int mCurPosition;

    public AddDeviceCategoryAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Only stores the value; rows already on screen keep their old look until they are bound
     * again, so the host has to refresh the list after calling this.
     */
    public void setCurPosition(int curPosition) {
        this.mCurPosition = curPosition;
    }

    @Override
    protected ItemAddDeviceCategoryBinding createViewBinding(ViewGroup parent) {
        return ItemAddDeviceCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected AddDeviceCategoryViewHolder createViewHolder(ViewGroup parent) {
        // Passes the listener as it is at this moment; a listener set later never reaches holders
        // created before it.
        return new AddDeviceCategoryViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    class AddDeviceCategoryViewHolder extends BaseViewHolder<ItemAddDeviceCategoryBinding, QueryAirTypeListBean.AirTypeListBean> {

        OnCategoryClickListener listener;

        AddDeviceCategoryViewHolder(ItemAddDeviceCategoryBinding binding, OnCategoryClickListener onCategoryClickListener) {
            super(binding);
            this.listener = onCategoryClickListener;
        }

        private void notifyItemClick(int position, View view) {
            if (listener != null) {
                listener.onItemClick(view, position);
            }
        }

        @Override
        protected void bindData(int pos, QueryAirTypeListBean.AirTypeListBean data) {
            if (SmartHomeUtils.isChineseLanguage()) {
                binding.tvAddDeviceCategoryName.setText(data.getTypeName());
            } else {
                binding.tvAddDeviceCategoryName.setText(data.getTypeNameEn());
            }

            // Both branches set the indicator, text color and background, so a recycled row never
            // keeps the previous row's selected look.
            if (pos == mCurPosition) {
                binding.vAddDeviceCategorySelected.setVisibility(View.VISIBLE);
                binding.tvAddDeviceCategoryName.setTextColor(ContextCompat.getColor(mContext, R.color.colorAppMain));
                binding.rlAddDeviceCategory.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F5F5F5));
            } else {
                binding.vAddDeviceCategorySelected.setVisibility(View.GONE);
                binding.tvAddDeviceCategoryName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                binding.rlAddDeviceCategory.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }

            // The click reports the position captured at bind time; notifyItemClick checks for a
            // null listener, so taps do nothing when none was set.
            binding.rlAddDeviceCategory.setOnClickListener(v -> {
                notifyItemClick(pos, v);
            });

        }
    }

    public void setOnItemClickListener(OnCategoryClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnCategoryClickListener {
        void onItemClick(View view, int position);
    }

}

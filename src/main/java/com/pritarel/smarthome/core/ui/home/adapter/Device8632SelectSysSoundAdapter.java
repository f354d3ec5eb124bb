/*
 * Lists selectable sounds, each with a name and a check icon whose look follows the bean's state
 * field; 1 shows the selected icon. Tapping the icon flips the state inside the bean itself, so
 * the caller's list holds the choices. Several rows can be on at once, because nothing clears the
 * other rows. Tapping elsewhere on the row passes the bound position and bean to the
 * SysSoundItemClickListener.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8632SelectSoundBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.Item8632SelectSysSoundBinding;

public class Device8632SelectSysSoundAdapter extends BaseRecyclerAdapter<Item8632SelectSysSoundBinding, Device8632SelectSoundBean, Device8632SelectSysSoundAdapter.SysSoundViewHolder> {

    @Override
    protected Item8632SelectSysSoundBinding createViewBinding(ViewGroup parent) {
        return Item8632SelectSysSoundBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected SysSoundViewHolder createViewHolder(ViewGroup parent) {
        return new SysSoundViewHolder(createViewBinding(parent));
    }

    /**
     * 设置子项的点击事件
     */
    private SysSoundItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(SysSoundItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @SuppressLint("NonConstantResourceId")
    class SysSoundViewHolder extends BaseViewHolder<Item8632SelectSysSoundBinding, Device8632SelectSoundBean> {

        public SysSoundViewHolder(Item8632SelectSysSoundBinding binding) {
            super(binding);
        }

        @Override
        protected void bindData(int position, Device8632SelectSoundBean data) {
            if (data != null) {
                binding.tvSelectSysSoundName.setText(data.getName());
                // Any state other than 1 shows the unselected icon.
                binding.ivSelectSysSoundState.setImageResource(data.getState() == 1?R.mipmap.ic_selected:R.mipmap.not_selected);
            }

            // The icon has its own click listener, so a tap on it toggles the state and does not
            // reach the row listener below.
            binding.ivSelectSysSoundState.setOnClickListener(v -> {
                toggleState(data, v);
            });

            itemView.setOnClickListener(v -> dispatchClick(position, data, v));
        }

        private void toggleState(Device8632SelectSoundBean data, View view) {
            // Only 0 counts as off here: 0 becomes 1, and any other value, such as 2, becomes 0.
            // The icon is changed directly rather than by rebinding the row.
            if (data.getState() == 0) {
                binding.ivSelectSysSoundState.setImageResource(R.mipmap.ic_selected);
                data.setState(1);
            } else {
                binding.ivSelectSysSoundState.setImageResource(R.mipmap.not_selected);
                data.setState(0);
            }

        }

        private void dispatchClick(int position, Device8632SelectSoundBean item, View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, position, item);
            }
        }
    }

    public interface SysSoundItemClickListener {
        void onItemClick(View v, int position, Device8632SelectSoundBean item);
    }
}

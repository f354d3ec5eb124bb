/*
 * Shows a row of device-type pictures from a list of URL strings. Each holder loads its URL into
 * the image view with the square placeholder and reports taps through DevicePicClickListener,
 * which receives only the view, so the caller supplies any position context. The listener must be
 * set before holders are created, because each holder keeps the reference it was given.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.databinding.ItemHomepageRoomDevicePicBinding;

public class HomepageRoomDevicePicAdapter extends BaseRecyclerAdapter {
    private DevicePicClickListener mOnItemClickListener;

    @Override
    protected ItemHomepageRoomDevicePicBinding createViewBinding(ViewGroup parent) {
        return ItemHomepageRoomDevicePicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected DevicePicViewHolder createViewHolder(ViewGroup parent) {
        return new DevicePicViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    public void setOnItemClickListener(DevicePicClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * ViewHolder
     */
    static class DevicePicViewHolder extends BaseViewHolder<ItemHomepageRoomDevicePicBinding, String> {
        DevicePicClickListener listener;

        public DevicePicViewHolder(ItemHomepageRoomDevicePicBinding binding, DevicePicClickListener listener) {
            super(binding);
            this.listener = listener;
        }

        @Override
        protected void bindData(int position, String data) {
            // A null or empty URL skips loading and leaves the image view showing what it had.
            if (!TextUtils.isEmpty(data)) {
                ImageLoader.loadImageWithPlaceholderError(
                        binding.ivHomepageRoomDevicePic.getContext(),
                        data,
                        binding.ivHomepageRoomDevicePic,
                        R.mipmap.pic_placeholder_square,
                        R.mipmap.pic_placeholder_square
                );
            }
            // Reattached on every bind; while the listener is null, taps do nothing.
            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(view);
                }
            });
        }
    }

    public interface DevicePicClickListener {
        void onItemClick(View view);
    }
}

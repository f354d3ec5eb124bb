/*
 * Shows a list of device picture URLs, one image per item, and reports taps on any item through
 * DevicePicClickListener. createViewHolder hands each new holder the listener that is current at
 * that moment. bindData loads the image and attaches the click handler, which forwards only the
 * tapped view.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.util.tools.ImageLoader;

public class HomepageRoomDevicePicAdapter extends BaseRecyclerAdapter {

    private DevicePicClickListener mOnItemClickListener;

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        // The listener is copied into each holder when the holder is created, so
        // setOnItemClickListener reaches only holders created after it is called.
        return new ViewHolder(itemView, mOnItemClickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_homepage_room_device_pic;
    }

    static class ViewHolder extends BaseViewHolder<String> {

        @BindView(R.id.iv_homepage_room_device_pic)
        ImageView ivHomepageRoomDevicePic;

        View itemView;
        DevicePicClickListener clickListener;

        public ViewHolder(View itemView, DevicePicClickListener onItemClickListener) {
            super(itemView);
            this.itemView = itemView;
            this.clickListener = onItemClickListener;
        }

        @Override
        protected void bindData(int position, String url) {
            // Only a non-empty URL is loaded. The same square placeholder is passed as both the
            // loading image and the error image.
            if (!TextUtils.isEmpty(url)) {
                ImageLoader.loadImage(ivHomepageRoomDevicePic.getContext(), url,
                        ivHomepageRoomDevicePic, R.mipmap.pic_placeholder_square, R.mipmap.pic_placeholder_square);
            }
            // Reattached on every bind; the tapped view is all the listener receives, with no
            // position or URL.
            itemView.setOnClickListener(userView -> onPicClick(userView));
        }

        private void onPicClick(View userView) {
            if (clickListener != null) {
                clickListener.onPicClick(userView);
            }
        }
    }

    public void setOnItemClickListener(DevicePicClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface DevicePicClickListener {
        void onPicClick(View view);
    }


}

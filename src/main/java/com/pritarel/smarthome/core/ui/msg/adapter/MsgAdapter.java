/*
 * Binds message rows, each showing a picture, a title, the content, the time and a read-state
 * icon, and forwards row clicks to one listener. The picture path depends on the equipment: "8215"
 * devices go through PrefsUtils.loadDevicePhoto, and "8218" messages try a local photo-frame image
 * stored under the message id. Other equipment loads its medium image URL. Two views take turns:
 * the frame container rlMsgPhotoFramesPic and the plain picture ivMsgPic, and each bind first
 * resets them because view holders are reused.
 */
package com.pritarel.smarthome.core.ui.msg.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.MsgBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.FileUtils;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.databinding.ItemMsgBinding;

/**
 *
 * 消息
 *
 */
public class MsgAdapter extends BaseRecyclerAdapter<ItemMsgBinding, MsgBean.MsgListBean, MsgAdapter.MsgViewHolder> {
    /**
     * Only one listener is kept; while it is null, row clicks do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    @Override
    protected ItemMsgBinding createViewBinding(ViewGroup parent) {
        return ItemMsgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected MsgViewHolder createViewHolder(ViewGroup parent) {
        return new MsgViewHolder(createViewBinding(parent));
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    class MsgViewHolder extends BaseViewHolder<ItemMsgBinding, MsgBean.MsgListBean> {
        public MsgViewHolder(ItemMsgBinding binding) {
            super(binding);
        }

        @Override
        protected void bindData(int position, MsgBean.MsgListBean item) {
            MsgBean.MsgListBean.EquipmenBean equipmenBean = item.getEquipmen();
            // With no equipment, the row shows the placeholder picture and an empty title, along
            // with content, time and read state.
            if (equipmenBean != null) {
                // Resets to the plain picture first, because a reused holder may still show the
                // frame container from an earlier row.
                binding.rlMsgPhotoFramesPic.setVisibility(View.GONE);
                binding.ivMsgPic.setVisibility(View.VISIBLE);
                // This test reads the equipment's type, while the next branch reads the message's
                // own type.
                if ("8215".equals(equipmenBean.getType())) {
                    // A false result shows the frame container in place of the plain picture, and
                    // a true result keeps the plain picture. The medium image URL is passed as
                    // null when the equipment has no image.
                    if (!PrefsUtils.loadDevicePhoto(binding.ivMsgPic.getContext(), "Device8215RealtimeFragment.device_8215photo_frame",
                        equipmenBean.getId(), equipmenBean.getImg() != null ? equipmenBean.getImg().getMedium() : null,
                        binding.ivMsgPic, binding.ivMsgPhotoFrames)) {
                        binding.rlMsgPhotoFramesPic.setVisibility(View.VISIBLE);
                        binding.ivMsgPic.setVisibility(View.GONE);
                    }
                } else if ("8218".equals(item.getType())) {
                    // 有本地图片时显示相框，否则加载网络图片
                    if (FileUtils.loadLocalImage(binding.ivMsgPhotoFrames.getContext(), binding.ivMsgPhotoFrames, item.getId())) {
                        binding.rlMsgPhotoFramesPic.setVisibility(View.VISIBLE);
                        binding.ivMsgPic.setVisibility(View.GONE);
                    } else {
                        // With no medium image URL, nothing is loaded into ivMsgPic for this row.
                        if (equipmenBean.getImg() != null && !TextUtils.isEmpty(equipmenBean.getImg().getMedium())) {
                            ImageLoader.loadImageWithPlaceholderError(binding.ivMsgPic.getContext(),
                                    equipmenBean.getImg().getMedium(), binding.ivMsgPic, R.mipmap.pic_placeholder, R.mipmap.pic_placeholder);
                        }
                    }
                } else {
                    if (equipmenBean.getImg() != null && !TextUtils.isEmpty(equipmenBean.getImg().getMedium())) {
                        ImageLoader.loadImageWithPlaceholderError(binding.ivMsgPic.getContext(),
                                equipmenBean.getImg().getMedium(), binding.ivMsgPic, R.mipmap.pic_placeholder, R.mipmap.pic_placeholder);
                    }
                }
                // The title is the equipment's type name, so a message without equipment has no
                // title.
                binding.tvMsgTitle.setText(equipmenBean.getTypeName());
            } else {
                binding.rlMsgPhotoFramesPic.setVisibility(View.GONE);
                binding.ivMsgPic.setVisibility(View.VISIBLE);
                binding.ivMsgPic.setImageResource(R.mipmap.pic_placeholder);
                binding.tvMsgTitle.setText(null);
            }
            binding.tvMsgContent.setText(item.getContent());
            binding.tvMsgTime.setText(item.getShowTime());
            // A read flag of exactly "0" shows the unread icon; any other value, null included,
            // shows the read icon.
            binding.ivMsgState.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(),
                "0".equals(item.getRead()) ? R.mipmap.ic_msg_no_read : R.mipmap.ic_msg_read));
            // The listener captures the position given at bind time, and that is the position sent
            // to the click listener.
            itemView.setOnClickListener(v -> dispatchItemClick(position, item, v));
        }

        private void dispatchItemClick(int position, MsgBean.MsgListBean data, View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position, data);
            }
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, MsgBean.MsgListBean data);
    }
}
